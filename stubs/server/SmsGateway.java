// Stand-in for the SMS service behind verCode/downCode: it "sends" a code by recording it where a test
// (SmsGateway.lastCode) or a person (GET /debug/sms?mobile=..., and stdout) can read it.
package server;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class SmsGateway {

    private static final Map<String, String> LAST_SENT = new ConcurrentHashMap<>();

    private final Store store;
    private final Random random = new Random();

    SmsGateway(Store store) {
        this.store = store;
    }

    /** The code last sent to the mobile by any running server, or null. */
    public static String lastCode(String mobile) {
        return LAST_SENT.get(mobile);
    }

    public String send(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        LAST_SENT.put(mobile, code);
        System.out.println("[sms] " + mobile + " code " + code);
        return code;
    }
}
