package c.c.b.b;

import android.content.Context;

/**
 * Stand-in for the store's purchase check that McqCategoryAdapter asks before it opens a row past
 * the third. No billing service is reached here: it answers unpaid. Only a test sets purchased.
 */
public class a_2 {

    public static boolean purchased;

    public static boolean e(Context context) {
        return purchased;
    }
}
