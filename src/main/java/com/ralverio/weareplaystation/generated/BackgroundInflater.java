/*
 * Turns a numeric background id into a two-colour linear-gradient Background, implementing the
 * framework's IBackgroundInflater. Ids 0 to 14 each have a fixed pair of leading arguments and a
 * fixed pair of colours. Any other id, negative ones included, throws ResourceNotFoundException.
 * Some ids repeat a result: 0 and 9 match exactly, as do 7 and 11, while 1 and 5 share colours but
 * differ in the first two arguments.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.app.ResourceNotFoundException;
import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.internal.IBackgroundInflater;
import com.evradex.mad.DoNotObfuscate;

public class BackgroundInflater implements IBackgroundInflater, DoNotObfuscate {
  @Override
  public Background inflateBackground(int backgroundId) {
    // The null start never escapes, because every branch either assigns a gradient or throws.
    Background background = null;
    if (backgroundId == 0) {
      // The first two arguments are always one of three pairs: (4, 8), (16, 32) or (32, 16). Id 2
      // is the only one using (32, 16).
      background = Background.createWithLinearGradient(4, 8, Color.rgb(3223857), Color.rgb(460551));
    }
    else if (backgroundId == 1) {
      background = Background.createWithLinearGradient(4, 8, Color.rgb(9574696), Color.rgb(7541537));
    }
    else if (backgroundId == 2) {
      background = Background.createWithLinearGradient(32, 16, Color.rgb(18325), Color.rgb(27826));
    }
    else if (backgroundId == 3) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(2039583), Color.rgb(3355443));
    }
    else if (backgroundId == 4) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(2105377), Color.rgb(3223857));
    }
    else if (backgroundId == 5) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(9574696), Color.rgb(7541537));
    }
    else if (backgroundId == 6) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(5131854), Color.rgb(4013373));
    }
    else if (backgroundId == 7) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(860221), Color.rgb(1325160));
    }
    else if (backgroundId == 8) {
      // Start and end colours are equal here, so this gradient has one colour throughout.
      background = Background.createWithLinearGradient(4, 8, Color.rgb(14408667), Color.rgb(14408667));
    }
    else if (backgroundId == 9) {
      background = Background.createWithLinearGradient(4, 8, Color.rgb(3223857), Color.rgb(460551));
    }
    else if (backgroundId == 10) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(10359578), Color.rgb(6426906));
    }
    else if (backgroundId == 11) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(860221), Color.rgb(1325160));
    }
    else if (backgroundId == 12) {
      background = Background.createWithLinearGradient(4, 8, Color.rgb(10099754), Color.rgb(7409697));
    }
    else if (backgroundId == 13) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(6188679), Color.rgb(2634575));
    }
    else if (backgroundId == 14) {
      background = Background.createWithLinearGradient(16, 32, Color.rgb(14408667), Color.rgb(16777215));
    }
    else {
      // For example, id 15 ends here with the message "Cannot find XMLBackground with resId : 15",
      // and nothing is returned.
      throw new ResourceNotFoundException("Cannot find XMLBackground with resId : " + backgroundId);
    }
    return background;
  }
}
