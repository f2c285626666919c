/*
 * One operator as Gson decodes it from the operator-list reply, so the field names must match the
 * JSON keys. The home screen shows getName in its picker and forwards the other values as intent
 * extras.
 */
package fenmetia.com.KushalRechargeDuniya.model;

/**
 * One operator of the server's operator list, as the retailer home's tiles offer them.
 */
public class DataForOperatorList {
    private String id;
    private String name;
    private int minDigit;
    private int maxDigit;
    private String image;
    private String rOfferCode;
    private String rechargePlanCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMinDigit() {
        return minDigit;
    }

    public int getMaxDigit() {
        return maxDigit;
    }

    public String getImage() {
        return image;
    }

    public String getROfferCode() {
        return rOfferCode;
    }

    public String getRechargePlanCode() {
        return rechargePlanCode;
    }
}
