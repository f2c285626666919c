package fenmetia.com.KushalRechargeDuniya.model;

/**
 * The reply envelope of the login and user-refresh requests: the same fields as DataForOperator.
 */
public class DataForLogin extends DataForOperator {
}
