/*
 * Two of the roles are recomposition content that redraw a home section from captured values; the
 * third is the result callback of a Kakao login call. In the login role, any failure other than a
 * user cancellation retries through loginWithKakaoAccount with the same context and callback. A
 * token instead starts the view model's login with its access token. The retry's outcome goes to
 * the stored callback, not back into this object.
 */
package app.action;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.UserApiClient;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.activity.authentication.LoginViewModel;
import kr.co.valratec.valratec_utils.utils.ValratecLog;
import kr.co.valratec.domain.model.HomeV8TopContentsModel;
import kr.co.valratec.presentation.mvi.view.home.HomeGarageCategoryContainerKt;
import kr.co.valratec.presentation.mvi.view.home.HomeTopBannerKt;

import app.callback.SwitchFunction2;

/**
 * One class serves three roles picked by kind, each fixed by one constructor. Id 0 draws
 * the garage category container, 1 draws the top banner, and 2 handles a Kakao login result. The
 * Object fields change type with the id.
 */
public final class HomeSectionContent implements Function2 {
    /**
     * Compared only in invoke; any value other than 0 or 1 takes the login branch.
     */
    public final int kind;
    public final Object $onClickOrContext;
    public final Object $contentModifierOrCallback;
    public final Object $itemsModelOrViewModel;

    /**
     * Login role: the context and callback are reused for the account-login retry, and the view
     * model receives the token.
     */
    public HomeSectionContent(Context context, SwitchFunction2 callback, LoginViewModel viewModel) {
        this.kind = 2;
        this.$onClickOrContext = context;
        this.$contentModifierOrCallback = callback;
        this.$itemsModelOrViewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeGarageCategoryContainerKt.HomeGarageCategoryContainer((Function0) this.$onClickOrContext, (Function2) this.$contentModifierOrCallback, (List) this.$itemsModelOrViewModel, composer, j);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int j2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here $contentModifierOrCallback holds the modifier rather than a content
                // function, and it is passed first.
                HomeTopBannerKt.HomeTopBanner((Modifier) this.$contentModifierOrCallback, (Function0) this.$onClickOrContext, (HomeV8TopContentsModel) this.$itemsModelOrViewModel, composer2, j2);
                return Unit.INSTANCE;
            default:
                // In this role the two arguments are the token and the error, either of which may
                // be null; when both are null, nothing happens.
                OAuthToken oAuthToken = (OAuthToken) obj;
                Throwable th = (Throwable) obj2;
                // An error takes precedence: while one is present, the token is not examined.
                if (th != null) {
                    ValratecLog.INSTANCE.logDebug("kakao login fail : " + th);
                    // A login cancelled by the user is not retried with the Kakao account.
                    if (!(th instanceof ClientError) || ((ClientError) th).getReason() != ClientErrorCause.Cancelled) {
                        // The retry uses the account login, and the stored callback receives its
                        // result.
                        UserApiClient client = UserApiClient.Companion.getInstance();
                        client.loginWithKakaoAccount((Context) this.$onClickOrContext, (Function2) this.$contentModifierOrCallback);
                    }
                } else if (oAuthToken != null) {
                    ValratecLog.INSTANCE.logWarning("kakao login success");
                    // The provider string "KAKAO" and the access token are passed to login in that
                    // order.
                    String accessToken = oAuthToken.getAccessToken();
                    ((LoginViewModel) this.$itemsModelOrViewModel).login("KAKAO", accessToken);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Top-banner role (kind 1): the modifier, the click handler and the banner contents are
     * captured for the redraw.
     */
    public HomeSectionContent(Modifier modifier, Function0 function0, HomeV8TopContentsModel contents, int i) {
        this.kind = 1;
        this.$contentModifierOrCallback = modifier;
        this.$onClickOrContext = function0;
        this.$itemsModelOrViewModel = contents;
    }

    /**
     * Garage-container role (kind 0): the click handler, the item content function and the item
     * list are captured for the redraw.
     */
    public HomeSectionContent(Function0 function0, Function2 function2, List list, int i) {
        this.kind = 0;
        this.$onClickOrContext = function0;
        this.$contentModifierOrCallback = function2;
        this.$itemsModelOrViewModel = list;
    }
}
