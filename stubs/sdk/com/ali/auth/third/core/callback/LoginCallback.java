// Stand-in for the Alibaba account auth SDK (com.ali.auth): result of a Taobao authorization.
package com.ali.auth.third.core.callback;

import com.ali.auth.third.core.model.Session;

public interface LoginCallback {
    void onSuccess(Session session);

    void onFailure(int code, String msg);
}
