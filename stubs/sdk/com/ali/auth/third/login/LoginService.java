// Stand-in for the Alibaba account auth SDK (com.ali.auth): the Taobao login service.
package com.ali.auth.third.login;

import com.ali.auth.third.core.callback.LoginCallback;

public interface LoginService {
    void auth(LoginCallback callback);
}
