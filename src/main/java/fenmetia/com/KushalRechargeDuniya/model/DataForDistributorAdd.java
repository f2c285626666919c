package fenmetia.com.KushalRechargeDuniya.model;

/**
 * The server's answer to adding a member under the user.
 */
public class DataForDistributorAdd {
    private int userId;
    private String message;

    public int getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }
}
