/*
 * Checks under Robolectric that MResource.getIdByName answers 0, rather than throwing, when the R
 * type or the field is unknown.
 */
package com.caldavel.gmsupersdk.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MResourceTest {

    @Test
    public void unknownTypeOrNameGivesZero() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, MResource.getIdByName(context, "layout", "no_such_layout"));
        // gm_lottory_test exists under R.id, so this case shows that an unknown type alone is
        // enough to give 0.
        assertEquals(0, MResource.getIdByName(context, "no_such_type", "gm_lottory_test"));
    }
}
