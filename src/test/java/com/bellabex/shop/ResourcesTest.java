/*
 * Robolectric checks that the packaged app's manifest and resources resolve to the expected ids,
 * names and values. Each test reads through the same Application and its Resources, taken when the
 * test instance is created, so the tests need no call order.
 */
package com.bellabex.shop;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void startsFromItsManifest() {
    assertEquals("shop", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Style field names use underscores where the resource name has dots, so
        // Theme_App_SplashScreen maps back to Theme.App.SplashScreen; every other type keeps the
        // field name.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        // getInt(null) reads the static id, and getResourceName returns it as package:type/entry.
        assertEquals("com.bellabex.shop:" + type.getSimpleName() + "/" + name, res.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void themesCarryTheirColoursAndDrawables() {
    Resources.Theme theme = res.newTheme();
    // Passing true lets this style override attributes the theme already holds.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // TypedArray indexes follow this array's order, so index 0 is colorPrimary and index 3 is the
    // animated icon.
    TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary,
        android.R.attr.editTextBackground, android.R.attr.windowSplashScreenBackground,
        android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.color.colorPrimary, values.getResourceId(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, values.getResourceId(1, 0));
    assertEquals(R.color.splashscreen_background, values.getResourceId(2, 0));
    assertEquals(R.drawable.splashscreen_logo, values.getResourceId(3, 0));
    // Recycling releases the array, so it comes after all reads.
    values.recycle();
  }

  @Test
  public void settingsReadById() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    // The literal is an opaque ARGB colour; null resolves it without a theme.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
  }
}
