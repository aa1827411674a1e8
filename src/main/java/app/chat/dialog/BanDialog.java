/*
 * Builds a centered, full-width, cancelable dialog where the user picks a ban type and a reason
 * from two three-column grids. The builder inflates the layout in its constructor and fills two
 * adapters with fixed labels. Click listeners move each adapter's selection, and submit sends both
 * selected indices to the listener set with setBanListener. Submit also dismisses the dialog, so
 * create() or show() must already have run.
 */
package app.chat.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.adapter.BanLayoutAdapter;
import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.List;

public class BanDialog {


    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        BanOnClickListener banListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setTheme(R.style.TransparentDialogStyle);
            setContentLayout(R.layout.ban_dialog_layout);
            setWidth(BaseDialog.Builder.MATCH_PARENT);
            setHeight(BaseDialog.Builder.WRAP_CONTENT);
            setGravity(Gravity.CENTER);
            setCancelable(true);

            // findView only works here because setContentLayout above has already inflated the
            // layout; doing these lookups earlier would dereference a null content view.
            RecyclerView banTypeRecyclerView = findView(R.id.dialog_recycler_view);
            final RecyclerView reasonRecyclerView = findView(R.id.dialog_recycler_view1);

            banTypeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            reasonRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

            // Six labels in three columns make two rows. Order matters, because
            // BanTypeClickListener treats the first entry (warning) and the last entry (paid) as
            // taking no reason.
            List<String> types = new ArrayList();
            types.add("警告");
            types.add("封禁1天");
            types.add("封禁3天");
            types.add("封禁7天");
            types.add("永久封禁");
            types.add("付费");
            List<String> reasons = new ArrayList();
            reasons.add("言语骚扰");
            reasons.add("色情违规");
            reasons.add("血腥暴力");
            reasons.add("散布谣言");
            reasons.add("涉嫌诈骗");
            reasons.add("违规广告");
            final BanLayoutAdapter banTypeAdapter = new BanLayoutAdapter(types);
            banTypeRecyclerView.setAdapter(banTypeAdapter);
            banTypeAdapter.setOnItemClickListener(new BanTypeClickListener(this,banTypeAdapter,reasonRecyclerView));

            final BanLayoutAdapter reasonAdapter = new BanLayoutAdapter(reasons);
            reasonRecyclerView.setAdapter(reasonAdapter);
            reasonAdapter.setOnItemClickListener(new ReasonClickListener(this,reasonAdapter));

            findView(R.id.btnSubmit).setOnClickListener(new BanSubmitClickListener(this,banTypeAdapter,reasonAdapter));

        }

        /**
         * The submit listener reads this field at click time, so it can be set at any point before
         * the user taps submit.
         */
        public Builder setBanListener(BanOnClickListener listener) {
            this.banListener = listener;
            return this;
        }

    }

    public interface OnClickListener {
        void onItemSelected(int index);
    }

    public interface BanOnClickListener {
        void onBanSelected(int banType, int reasonIndex);
    }

    public interface OnTextSelectedListener {
        void onTextSelected(String content);
    }

}
