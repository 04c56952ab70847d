package c.a;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A tap on star k lights stars 1..k, enables OK with the label "k/5", and keeps k as OK's tag
 * for RateSubmitListener.
 */
public class StarClickListener implements View.OnClickListener {
    private final ImageButton[] stars;
    private final int activeId;
    private final int inactiveId;
    private final AppCompatButton ok;
    private final String okText;

    public StarClickListener(ImageButton[] stars, int activeId, int inactiveId, AppCompatButton ok, String okText) {
        this.stars = stars;
        this.activeId = activeId;
        this.inactiveId = inactiveId;
        this.ok = ok;
        this.okText = okText;
    }

    @Override
    public void onClick(View view) {
        int rating = 0;
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == view)
                rating = i + 1;
        }
        for (int i = 0; i < stars.length; i++)
            stars[i].setImageResource(i < rating ? activeId : inactiveId);
        ok.setTag(rating);
        ok.setEnabled(true);
        ok.setText(rating + "/5\n" + okText);
    }
}
