/*
 * Read-only record of one history transaction: its id, the recharged number, amount, operator id,
 * status and date. Every field is a string, the amount included, so callers parse it before any
 * arithmetic or sorting.
 */
package fenmetia.com.KushalRechargeDuniya.model;

/**
 * One transaction of the retailer's history.
 */
public class DataForNewRechargeRetailerHistory {
    private String transactionId;
    private String rechargeNo;
    private String amount;
    private String operatorId;
    private String status;
    private String date;

    public String getTransactionId() {
        return transactionId;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
