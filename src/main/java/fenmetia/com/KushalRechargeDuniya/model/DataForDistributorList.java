/*
 * Read-only record of one downline member. The ids are ints and the balance is a double, so they
 * must arrive as JSON numbers; name, mobile and email stay strings.
 */
package fenmetia.com.KushalRechargeDuniya.model;

/**
 * One member of the user's downline.
 */
public class DataForDistributorList {
    private int userId;
    private int roleId;
    private String name;
    private String mobile;
    private String email;
    private double balance;

    public int getUserId() {
        return userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public double getBalance() {
        return balance;
    }
}
