// Stand-in for the app's real backend, used by the tests and local runs: the in-memory data and the rules of each endpoint.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {
    public static class User {
        public int id, roleId, parentId;
        public String name, mobile, email, address = "", password, pin = "1234", token, companyName = "";
        public double balance;
        public String marginRates, keyLimits;
        public boolean checked;

        User(int id, int roleId, int parentId, String name, String mobile, String email, String password, double balance) {
            this.id = id;
            this.roleId = roleId;
            this.parentId = parentId;
            this.name = name;
            this.mobile = mobile;
            this.email = email;
            this.password = password;
            this.balance = balance;
        }
    }

    public static class Operator {
        public String id, name, type;
        public int minDigit, maxDigit;
        public String image, rOfferCode, rechargePlanCode;

        Operator(String id, String name, String type, int minDigit, int maxDigit, String rOfferCode) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.minDigit = minDigit;
            this.maxDigit = maxDigit;
            this.image = name.toLowerCase().replace(" ", "") + ".png";
            this.rOfferCode = rOfferCode;
            this.rechargePlanCode = name.toUpperCase().replace(" ", "");
        }
    }

    // Transaction, Complaint and Bill are sent as they are: transient fields stay on the server.
    public static class Transaction {
        public transient int userId;
        public String transactionId, rechargeNo, amount, operatorId, status = "SUCCESS", date = now();

        public Transaction(int userId, String transactionId, String rechargeNo, String amount, String operatorId) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.rechargeNo = rechargeNo;
            this.amount = amount;
            this.operatorId = operatorId;
        }
    }

    public static class Complaint {
        public transient int userId;
        public String complaintId, transactionId, operatorId, amount, query, status = "PENDING", date = now();

        Complaint(int userId, String complaintId, Transaction t, String amount, String query) {
            this.userId = userId;
            this.complaintId = complaintId;
            this.transactionId = t.transactionId;
            this.operatorId = t.operatorId;
            this.amount = amount;
            this.query = query;
        }
    }

    public static class Bill {
        public transient String operatorId, number;
        public String name, amount, accountNumber, mobile, balance, message, dueDate, billNumber;

        Bill(String operatorId, String number, String name, String amount, String accountNumber, String mobile,
             String balance, String message, String dueDate, String billNumber) {
            this.operatorId = operatorId;
            this.number = number;
            this.name = name;
            this.amount = amount;
            this.accountNumber = accountNumber;
            this.mobile = mobile;
            this.balance = balance;
            this.message = message;
            this.dueDate = dueDate;
            this.billNumber = billNumber;
        }
    }

    /** A plan or an R-offer row. */
    static class Plan {
        final String amount, validity, description;

        Plan(String amount, String validity, String description) {
            this.amount = amount;
            this.validity = validity;
            this.description = description;
        }
    }

    /** A refused request: its message goes back with Status "0". */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** An accepted request: the message, and the object sent encrypted as Data (null for none). */
    static class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private static final String OK = "Success";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final TreeMap<Integer, User> users = new TreeMap<>();
    private final TreeMap<Integer, Operator> operators = new TreeMap<>();
    private final Map<String, Bill> bills = new HashMap<>();
    private final List<Transaction> transactions = new ArrayList<>(); // newest first
    private final List<Complaint> complaints = new ArrayList<>(); // newest first
    private final List<String> banners = new ArrayList<>(), headlines = new ArrayList<>();
    String baseUrl = ""; // where the news banners are served

    public synchronized User user(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    public synchronized User userById(int id) {
        return users.get(id);
    }

    public List<Transaction> transactions() {
        return transactions;
    }

    public List<Complaint> complaints() {
        return complaints;
    }

    /** Clears everything and loads the seed data. */
    public synchronized void reset() {
        users.clear();
        operators.clear();
        bills.clear();
        transactions.clear();
        complaints.clear();
        banners.clear();
        headlines.clear();
        add(new User(1, 3, 0, "Master Distributor", "9000000003", "md@example.com", "md@123", 100000));
        add(new User(2, 4, 1, "Distributor One", "9000000004", "dist@example.com", "dist@123", 50000));
        add(new User(3, 6, 2, "Retailer One", "9000000006", "retailer@example.com", "ret@123", 5000));
        for (int n = 2; n <= 12; n++) {
            add(new User(n + 2, 6, 2, "Retailer " + n, String.format("91000000%02d", n), "r" + n + "@example.com", "ret@123", 1000));
        }
        add(new User(15, 6, 1, "Direct Retailer", "9100000015", "direct@example.com", "ret@123", 1000));
        operators("prepaid", 10, 10, "0:Aircel:AC", "1:Airtel:AT", "2:Idea:ID", "3:Vodafone:VF", "4:BSNL Recharge:BS", "5:MTS:MS",
                "6:Telenor Special:TN", "7:Tata Docomo:TD", "8:Relince Gsm:RG", "9:Jio Recharge:JO", "23:Videocon Special:VS", "24:BSNL TopUp:BT");
        operators("postpaid", 10, 10, "10:Airtel Postpaid:ATP", "11:Aircel Postpaid:ACP", "12:Vodafone Postpaid:VFP",
                "14:Idea Postpaid:IDP", "15:MTS Postpaid:MSP", "16:BSNL Postpaid:BSP");
        operators("dth", 8, 12, "17:AIRTEL DTH:ATV", "18:Big Tv:BTV", "19:Dish Tv:DTV", "20:Sun Direct:SUN", "21:Videocon D2H:VDH");
        operators("moneytransfer", 10, 10, "22:Money Transfer:DMT", "29:Paytm:PTM");
        operators("electricity", 12, 12, "25:Jodhpur VVNL:JDVVNL", "26:Rajasthan JVVNL:JVVNL");
        operators("water", 10, 12, "30:PHED Water:PHED");
        operators("loan", 8, 16, "27:Home Credit:HCL", "28:ICICI Pru Life:IPL");
        bill(new Bill("10", "9876543210", "Ravi Kumar", "499", "AC9876543210", "9876543210", "", "", "2027-01-10", "BILL1001"));
        bill(new Bill("27", "7012345678", "Ravi Kumar", "2500", "LN7012345678", "9876543210", "", "", "2027-01-05", "LN1001"));
        bill(new Bill("26", "210987654321", "Sita Devi", "1340", "210987654321", "9812345678", "", "", "2027-01-15", "EB2001"));
        bill(new Bill("30", "5566778899", "Sita Devi", "320", "5566778899", "9812345678", "", "", "2027-01-20", "WB3001"));
        bill(new Bill("17", "3012345678", "Mohan Lal", "350", "3012345678", "9898989898", "120.50", "Pack: Family HD", "2027-01-02", "DTH4001"));
        banners.addAll(Arrays.asList("banner1.png", "banner2.png", "banner3.png"));
        headlines.addAll(Arrays.asList("Welcome to recharge services", "DTH offers this week", "Service window on Sunday"));
    }

    private User add(User u) {
        users.put(u.id, u);
        return u;
    }

    /** Rows are "id:name:rOfferCode". */
    private void operators(String type, int min, int max, String... rows) {
        for (String row : rows) {
            String[] f = row.split(":");
            operators.put(Integer.valueOf(f[0]), new Operator(f[0], f[1], type, min, max, f[2]));
        }
    }

    private void bill(Bill b) {
        bills.put(b.operatorId + ":" + b.number, b);
    }

    /** Runs one decrypted request; throws Refused when it is turned down. */
    synchronized Reply handle(String method, JsonObject q) {
        switch (method) {
            case "loginprocess": {
                String name = str(q, "username"), password = str(q, "password");
                User u = users.values().stream().filter(x -> (x.mobile.equals(name) || x.email.equalsIgnoreCase(name))
                        && x.password.equals(password)).findFirst().orElse(null);
                check(u != null, "Invalid username or password");
                u.token = UUID.randomUUID().toString();
                return new Reply("Login successful", userJson(u));
            }
            case "forgetPassword": {
                String mobile = str(q, "Mobile"), email = str(q, "Email");
                check(users.values().stream().anyMatch(x -> x.mobile.equals(mobile) && x.email.equalsIgnoreCase(email)),
                        "No account matches this mobile and email");
                return new Reply("Password has been sent to " + email, null);
            }
            case "getRefreshData":
            case "getDataOnResume":
                return new Reply(OK, userJson(me(q, "userId")));
            case "getDistributorRetailerList":
            case "getDistributorRetailerListLoadMore": {
                User u = me(q, "userId");
                check(num(q, "RoleId") == u.roleId, "Role mismatch");
                int page = num(q, "startPage"), size = num(q, "endPage"), child = num(q, "ChildRoleId");
                check(page > 0 && size > 0, "Invalid page");
                return new Reply(OK, users.values().stream()
                        .filter(x -> x.parentId == u.id && (child < 0 || x.roleId == child))
                        .skip((long) (page - 1) * size).limit(size)
                        .map(x -> map("userId", x.id, "roleId", x.roleId, "name", x.name, "mobile", x.mobile, "email", x.email, "balance", x.balance))
                        .collect(Collectors.toList()));
            }
            case "getNewsData":
                me(q, "userId");
                return new Reply(OK, map(
                        "imageNews", banners.stream().map(b -> map("image", baseUrl + "/news/" + b)).collect(Collectors.toList()),
                        "textNews", headlines.stream().map(t -> map("title", t)).collect(Collectors.toList())));
            case "addMDRetailer":
            case "addMDDistributor": {
                User parent = me(q, "UserId");
                boolean distributor = method.equals("addMDDistributor");
                String name = need(q, "Name"), company = need(q, "CompanyName"), mobile = need(q, "Mobile"),
                        email = need(q, "Email"), address = need(q, "Address");
                check(mobile.matches("\\d{10}"), "Invalid mobile number");
                check(user(mobile) == null, "Mobile number already registered");
                User u = add(new User(users.lastKey() + 1, distributor ? 4 : 6, parent.id, name, mobile, email, "123456", 0));
                u.companyName = company;
                u.address = address;
                if (distributor) {
                    u.marginRates = str(q, "MarginRates");
                    u.keyLimits = str(q, "KeyLimits");
                    u.checked = str(q, "Checked").equals("true");
                }
                String message = (distributor ? "Distributor" : "Retailer") + " added successfully";
                return new Reply(message, map("userId", u.id, "message", message));
            }
            case "lasttentransaction": {
                User u = me(q, "userId");
                int count = num(q, "count");
                check(count >= 0, "Invalid count");
                return new Reply(OK, transactions.stream().filter(t -> t.userId == u.id).limit(count).collect(Collectors.toList()));
            }
            case "complaintList": {
                User u = me(q, "UserId");
                return new Reply(OK, complaints.stream().filter(c -> c.userId == u.id).collect(Collectors.toList()));
            }
            case "addComplaint": {
                User u = me(q, "userId");
                String id = str(q, "TransactionId");
                Transaction t = transactions.stream().filter(x -> x.userId == u.id && x.transactionId.equals(id)).findFirst().orElse(null);
                check(t != null, "Transaction not found");
                Complaint c = new Complaint(u.id, String.valueOf(complaints.size() + 1), t, need(q, "Amount"), need(q, "Query"));
                complaints.add(0, c);
                return new Reply("Complaint registered. Complaint id " + c.complaintId, null);
            }
            case "makeRecharge": {
                User u = me(q, "userId");
                Operator op = operator(q);
                String number = str(q, "RechargeNo"), amount = str(q, "Amount");
                check(number.matches("\\d{" + op.minDigit + "," + op.maxDigit + "}"), "Invalid number for " + op.name);
                debit(u, amount);
                Transaction t = record(u, number, amount, op.id);
                return new Reply("Recharge of Rs " + amount + " for " + number + " successful. Txn id " + t.transactionId,
                        map("transactionId", t.transactionId, "balance", u.balance));
            }
            case "fetchBillDetail":
            case "fetchBillInfo": {
                me(q, "userId");
                String number = str(q, "RechargeNo");
                Bill b = bills.get(num(q, "OperatorId") + ":" + number);
                check(b != null, "No bill found for " + number);
                return new Reply(OK, b);
            }
            case "getOperatorList": {
                me(q, "userId");
                String type = str(q, "Type");
                return new Reply(OK, operators.values().stream().filter(o -> o.type.equalsIgnoreCase(type)).collect(Collectors.toList()));
            }
            case "browsePlan": {
                me(q, "userId");
                return new Reply(OK, plans(operator(q).type));
            }
            case "rOffer": {
                me(q, "userId");
                Operator op = operator(q);
                String number = str(q, "RechargeNo");
                check(number.matches("\\d{10}"), "Invalid number");
                if (!op.type.equals("prepaid")) return new Reply(OK, Collections.emptyList());
                int digit = number.charAt(9) - '0';
                return new Reply(OK, Arrays.asList(
                        new Plan(String.valueOf(49 + digit), "14 days", "Special offer for " + number + ": 1 GB/day"),
                        new Plan(String.valueOf(199 + digit), "28 days", "Special offer for " + number + ": 2 GB/day, unlimited calls")));
            }
            case "resetPassword": {
                User u = me(q, "userId");
                check(u.password.equals(str(q, "OldPassword")), "Old password is incorrect");
                u.password = need(q, "NewPassword");
                return new Reply("Password changed successfully", null);
            }
            case "resetPin": {
                User u = me(q, "userId");
                check(u.pin.equals(str(q, "OldPin")), "Old pin is incorrect");
                u.pin = need(q, "NewPin");
                return new Reply("Pin changed successfully", null);
            }
            case "balanceTransfer": {
                User u = me(q, "userId");
                User to = users.get(num(q, "ToUserId"));
                check(to != null && to.parentId == u.id, "Member not in your downline");
                String amount = str(q, "Amount");
                to.balance += debit(u, amount);
                record(u, to.mobile, amount, "-1");
                return new Reply("Rs " + amount + " transferred to " + to.name, userJson(u));
            }
            default:
                throw new Refused("Unknown method " + method);
        }
    }

    /** The user named by the id key, if the request's Token is theirs. */
    private User me(JsonObject q, String idKey) {
        User u = users.get(num(q, idKey));
        check(u != null && u.token != null && u.token.equals(str(q, "Token")), "Session expired, please login again");
        return u;
    }

    private Operator operator(JsonObject q) {
        Operator op = operators.get(num(q, "OperatorId"));
        check(op != null, "Invalid operator");
        return op;
    }

    /** Takes a valid amount off the user's balance and returns it. */
    private static double debit(User u, String amount) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = Double.NaN;
        }
        check(value > 0 && !Double.isInfinite(value), "Invalid amount");
        check(u.balance >= value, "Insufficient balance");
        u.balance -= value;
        return value;
    }

    private Transaction record(User u, String number, String amount, String operatorId) {
        Transaction t = new Transaction(u.id, "TXN" + (1001 + transactions.size()), number, amount, operatorId);
        transactions.add(0, t);
        return t;
    }

    private static List<Plan> plans(String type) {
        if (type.equals("prepaid")) {
            return Arrays.asList(new Plan("149", "28 days", "1.5 GB/day, unlimited calls"),
                    new Plan("399", "56 days", "2 GB/day, unlimited calls"),
                    new Plan("599", "84 days", "2 GB/day, unlimited calls, 100 SMS/day"));
        }
        if (type.equals("dth")) {
            return Arrays.asList(new Plan("250", "1 month", "Family pack"), new Plan("450", "1 month", "HD pack"),
                    new Plan("2600", "12 months", "Annual pack"));
        }
        return Collections.emptyList();
    }

    private static Map<String, Object> userJson(User u) {
        return map("userId", u.id, "roleId", u.roleId, "token", u.token, "name", u.name, "email", u.email, "mobile", u.mobile, "balance", u.balance);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static void check(boolean ok, String message) {
        if (!ok) throw new Refused(message);
    }

    /** A request value as text ("" when missing), numbers and booleans included. */
    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String need(JsonObject q, String key) {
        String value = str(q, key);
        check(!value.isEmpty(), key + " is required");
        return value;
    }

    /** A request value as an int (sent as a number or a string); -1 when missing or not a number. */
    private static int num(JsonObject q, String key) {
        try {
            return Integer.parseInt(str(q, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }
}
