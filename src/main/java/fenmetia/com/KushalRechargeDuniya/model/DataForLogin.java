package fenmetia.com.KushalRechargeDuniya.model;

/**
 * The reply envelope: a status ("1" ok, "0" refused), a message, and the encrypted data with its IV.
 */
public class DataForLogin {
    private String Status;
    private String Message;
    private String Data;
    private String Iv;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

    public String getIv() {
        return Iv;
    }
}
