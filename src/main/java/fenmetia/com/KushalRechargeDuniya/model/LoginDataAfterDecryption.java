/*
 * The user record. The home screen decodes the refresh reply into it with Gson and stores it,
 * re-serialized, under user_json. Each screen reads userId and token back from there to put them
 * in its requests.
 */
package fenmetia.com.KushalRechargeDuniya.model;

/**
 * The logged-in user as the server sends it, stored as JSON under "user_json".
 */
public class LoginDataAfterDecryption {
    private int userId;
    private int roleId;
    private String token;
    private String name;
    private String email;
    private String mobile;
    private double balance;

    public int getUserId() {
        return userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public double getBalance() {
        return balance;
    }
}
