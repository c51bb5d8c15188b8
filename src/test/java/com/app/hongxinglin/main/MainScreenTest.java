package com.app.hongxinglin.main;

import android.app.Activity;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Jobs A3 and A10: the main screen and its tabs.
 */
public class MainScreenTest extends AppTestBase {

    /** A3: with a saved token the launcher leads to the main screen. */
    @Test
    public void a3_savedTokenOpensMain() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
    }
}
