package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: layout, ButterKnife binding and set-up.
 * Stand-in: no ad network is linked in this build. The feed container stays empty and showAd()
 * closes at once, calling onAdFinished().
 */
public abstract class AdFragment extends Fragment {
    /**
     * Set in onAttach, so both fields are ready from onCreateView onwards.
     */
    protected FragmentActivity activity;
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds before initView so that bound fields are set when initView runs.
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds on every view destruction; onViewCreated binds again to the next view.
        unbinder.unbind();
    }

    /**
     * Stand-in: no feed ad is loaded, the container stays empty.
     */
    public void showFeedAd(FrameLayout container) {
    }

    /**
     * Stand-in: the interstitial closes at once.
     */
    public void showAd() {
        // onAdFinished runs synchronously, before showAd returns.
        onAdFinished();
    }

    protected void onAdFinished() {
    }
}
