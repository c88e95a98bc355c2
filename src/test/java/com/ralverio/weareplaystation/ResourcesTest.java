/*
 * Checks that each field of R.drawable and R.string is bound to a resource of the same name.
 * Drawables must be of the drawable type, and strings must not be empty. One drawable field may
 * resolve to another entry name, and the eight loader frames must have consecutive ids.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyDrawableAndStringOfRNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Field f : R.drawable.class.getFields()) {
            // the splash's two names for the first loader frame share its resource
            String name = f.getName().equals("n0003_loader_0") ? "n0059_loader_0" : f.getName();
            // The field's name is the failure message, so a mismatch names the field.
            assertEquals(f.getName(), name, res.getResourceEntryName(f.getInt(null)));
            assertEquals(f.getName(), "drawable", res.getResourceTypeName(f.getInt(null)));
        }
        for (Field f : R.string.class.getFields()) {
            assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
            // getString throws Resources.NotFoundException for an id with no resource, so such a
            // field errors instead of failing the assert.
            assertFalse(f.getName(), res.getString(f.getInt(null)).isEmpty());
        }
        // the splash animates eight consecutive loader frames
        for (int i = 0; i < 8; i++)
            assertEquals("n0059_loader_" + i, res.getResourceEntryName(R.drawable.n0003_loader_0 + i));
    }
}
