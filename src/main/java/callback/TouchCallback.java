package callback;

import android.view.View;

/**
 * Touch callbacks of a sticker view: down when a finger lands on it, up when it lifts.
 */
public interface TouchCallback {

    void onTouchDown(View view);

    void onTouchUp(View view);
}
