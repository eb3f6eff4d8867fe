/*
 * Waits for the first answer from App.referralState.relay, then either stores the link and asks
 * AppActivity for the web screen, or replaces itself with a new GameFragment. The subscription
 * lives from view creation to view destruction.
 */
package app.push;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.game.ui.GameFragment;
import app.main.web.push.model.RemoteLinkResult;

import com.lorrilio.railwaytrain.R;
import com.lorrilio.railwaytrain.core.App;
import com.lorrilio.railwaytrain.core.AppActivity;

import io.reactivex.disposables.Disposable;

/** Shown while the remote config loads; its first answer opens the web screen or the game. */
public final class SplashFragment extends Fragment {
    public Disposable subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // take(1) means only the first answer acts; later emissions never reach open.
        subscription = App.referralState.relay.take(1).subscribe(this::open);
    }

    public final void open(RemoteLinkResult result) {
        if (result.organic && result.link.length() > 0) {
            // The link is stored before the switch, so the web screen has it when it loads.
            App.setSavedUrl(result.link);
            ((AppActivity) requireActivity()).showMainFragment();
        } else {
            getParentFragmentManager().beginTransaction().replace(R.id.fragmentsContainer, new GameFragment()).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late answer from switching screens after this view is gone.
        subscription.dispose();
    }
}
