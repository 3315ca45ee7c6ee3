package com.zendaren.rights;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bridario.lib_common.activity.NewSplashActivity;
import com.bridario.module_first.MainActivity;

import org.junit.Test;

/** Issue 13: the first flavour (app code 60001): its start and its four tabs. */
public class FirstFlavourTest extends AppTestBase {

    private MainActivity startMain() throws Exception {
        setAppCode("60001");
        launch(NewSplashActivity.class, new Intent(app, NewSplashActivity.class));
        Activity next = launchNext();
        assertTrue("splash hands over to the first main screen: " + next, next instanceof MainActivity);
        return (MainActivity) next;
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = startMain();
        System.out.println("HOME " + texts(main.getWindow().getDecorView()));
        click(main.findViewById(com.bridario.module_first.R.id.tv_main_tab_cash));
        System.out.println("CASH " + texts(main.getWindow().getDecorView()));
        click(main.findViewById(com.bridario.module_first.R.id.tv_main_tab_shop));
        System.out.println("SHOP " + texts(main.getWindow().getDecorView()));
        click(main.findViewById(com.bridario.module_first.R.id.tv_main_tab_mine));
        System.out.println("MINE " + texts(main.getWindow().getDecorView()));
    }
}
