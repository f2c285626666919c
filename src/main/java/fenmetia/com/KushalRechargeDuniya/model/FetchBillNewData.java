/*
 * Read-only record of a bill or DTH account fetched for a number and operator: the holder's name
 * and mobile, the account and bill numbers, the amount, balance and due date, and a message. All
 * values are strings as received.
 */
package fenmetia.com.KushalRechargeDuniya.model;

/**
 * A bill (or DTH account) as the server fetches it for a number and operator.
 */
public class FetchBillNewData {
    private String name;
    private String amount;
    private String accountNumber;
    private String mobile;
    private String balance;
    private String message;
    private String dueDate;
    private String billNumber;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getBillNumber() {
        return billNumber;
    }
}
