/*
 * Read-only record of one complaint about a transaction: its ids, amount, query text, status and
 * date. Each value is kept as a string, exactly as received. There are no setters, so values come
 * only from whatever deserializes it.
 */
package fenmetia.com.KushalRechargeDuniya.model;

/**
 * One complaint the retailer made about a transaction.
 */
public class ComplaintListData {
    private String complaintId;
    private String transactionId;
    private String operatorId;
    private String amount;
    private String query;
    private String status;
    private String date;

    public String getComplaintId() {
        return complaintId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getAmount() {
        return amount;
    }

    public String getQuery() {
        return query;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
