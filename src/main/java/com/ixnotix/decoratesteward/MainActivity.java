/*
 * Inherits all behavior from ReactActivity and adds nothing.
 */
package com.ixnotix.decoratesteward;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
}
