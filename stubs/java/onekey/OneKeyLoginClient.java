/*
 * Stand-in for a carrier one-key sign-in service, which is not rebuilt here. With no phone number
 * set it reports that one-key sign-in is not available on this device. The system property
 * "onekey.phone" gives it the device's number; it then hands out a token
 * "<phone>.<md5(phone + SECRET)>" that the stand-in server's key login accepts.
 */
package onekey;

import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OneKeyLoginClient {
    /** The stand-in server checks the tokens with it. */
    public static final String SECRET = "onekey-stand-in";

    public interface TokenListener {
        void onTokenSuccess(String token);

        void onTokenFailed(String reason);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Answers on the main thread, as the service would after its own page.
     */
    public void getLoginToken(TokenListener listener) {
        String phone = System.getProperty("onekey.phone", "");
        handler.post(() -> {
            if (phone.isEmpty()) {
                listener.onTokenFailed("one-key sign-in is not available on this device");
            } else {
                listener.onTokenSuccess(phone + "." + md5(phone + SECRET));
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
