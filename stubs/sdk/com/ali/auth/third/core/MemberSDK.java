// Stand-in for the Alibaba account auth SDK (com.ali.auth): the SDK entry point handing out its services.
package com.ali.auth.third.core;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;

import java.util.UUID;

public class MemberSDK {

    /** The login service, or null for a service the stand-in does not have. */
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == LoginService.class) {
            return serviceClass.cast(new StandInLoginService());
        }
        return null;
    }

    /** There is no Taobao app to ask: the authorization is granted at once, with a fresh auth code, on the main thread. */
    private static class StandInLoginService implements LoginService {
        @Override
        public void auth(LoginCallback callback) {
            if (callback == null) return;
            Session session = new Session();
            session.topAuthCode = UUID.randomUUID().toString().replace("-", "");
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(session));
        }
    }
}
