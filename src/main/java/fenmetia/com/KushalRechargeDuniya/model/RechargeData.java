package fenmetia.com.KushalRechargeDuniya.model;

/**
 * An operator's id, display name and icon, for the history and complaint lists.
 */
public class RechargeData {
    private String id;
    private String name;
    private int image;

    public RechargeData(String id, String name, int image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
