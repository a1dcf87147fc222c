/*
 * Wraps two different click actions in one no-argument callback, with the branch fixed by
 * whichever constructor built the instance. The three Object fields are cast to different types in
 * each branch, so what a field holds depends on that constructor. In the my-car branch, logging
 * runs first, and then one intent picks one of three outcomes: registration, registration with an
 * existing car id, or a fetch of the car list. In the URL branch, the text state is trimmed and
 * recorded once in the history list. The field is then cleared and the text is handed to the URL
 * scheme handler.
 */
package app.action;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import io.dranodor.android.Dranodor;
import io.dranodor.android.DranodorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kr.co.valratec.activity.ValratecBaseActivity;
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler;
import kr.co.valratec.domain.model.MyCarModel;
import kr.co.valratec.presentation.mvi.intent.MviIntent;
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey;

// Case 0 handles the my-car click; otherwise the entered URL is saved to the history and opened.
public final class HomeAppBarActionHandler implements Function0 {
    /**
     * Selects the branch in invoke, where 0 is the my-car click and any other value is URL submit;
     * only the constructors set it, to 0 or 1.
     */
    public final int kind;
    public final Object $onIntent;
    public final Object $mode;
    public final Object $info;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Dranodor event and the SendLog both fire before any navigation, whatever the
                // car state.
                DranodorKt.getApp(Dranodor.INSTANCE).track("click_register_mycar");
                ((Function1) this.$onIntent).invoke(new MviIntent.SendLog("click_home_my_car", null));
                // With kind 0, $info holds the car, which may be null, and $mode is the function
                // that receives navigation or fetch intents, while $onIntent receives only the log
                // intent.
                MyCarModel.MyCar myCar = (MyCarModel.MyCar) this.$info;
                Function1 function1 = (Function1) this.$mode;
                // Three outcomes. With no car, registration opens with no argument. With an
                // incomplete car, registration reopens carrying its id. With a complete car, the
                // list is fetched and nothing navigates.
                if (myCar == null) {
                    MviIntent.MovePage movePage = new MviIntent.MovePage(PageNavigationKey.MOVE_MYCAR_REGISTRATION, null);
                    function1.invoke(movePage);
                } else if (!myCar.isCompleteCarInfo()) {
                    // The legacy id becomes the page argument as text, so id 42 is passed as "42".
                    String valueOf = String.valueOf(myCar.getCarIdLegacy());
                    MviIntent.MovePage movePage2 = new MviIntent.MovePage(PageNavigationKey.MOVE_MYCAR_REGISTRATION, valueOf);
                    function1.invoke(movePage2);
                } else {
                    MviIntent.FetchMyCarList fetchMyCarList = MviIntent.FetchMyCarList.INSTANCE;
                    function1.invoke(fetchMyCarList);
                }
                return Unit.INSTANCE;
            default:
                ValratecBaseActivity valratecBaseActivity = (ValratecBaseActivity) this.$info;
                MutableState mutableState = (MutableState) this.$onIntent;
                // Trims surrounding whitespace, so "  abc " is stored and opened as "abc", and
                // input made only of spaces becomes empty and is ignored.
                String url = StringsKt.trim((CharSequence) (String) mutableState.getValue()).toString();
                if (url.length() > 0) {
                    SnapshotStateList snapshotStateList = (SnapshotStateList) this.$mode;
                    // Keeps the history free of duplicates; a repeated URL keeps its earlier
                    // position and is not appended again.
                    if (!snapshotStateList.contains(url)) {
                        snapshotStateList.add(url);
                    }
                    // The field is cleared before the open attempt, so it is already empty even
                    // when parsing or handling throws below.
                    mutableState.setValue("");
                    // Any exception from Uri.parse or handleStartUrl is caught and shown as a long
                    // toast instead of leaving the click handler.
                    try {
                        CustomUrlSchemeHandler.Companion.handleStartUrl(valratecBaseActivity, Uri.parse(url));
                    } catch (Exception e) {
                        valratecBaseActivity.showLongToast("URL이 올바르지 않습니다.");
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the my-car action (kind 0); the first function gets the log intent and the second
     * gets the navigation or fetch intent.
     */
    public HomeAppBarActionHandler(Function1 function1, MyCarModel.MyCar myCar, Function1 function12) {
        this.kind = 0;
        this.$onIntent = function1;
        this.$info = myCar;
        this.$mode = function12;
    }

    /**
     * Builds the URL-submit action (kind 1) around the text state, the history list, and the
     * activity used both to open the URL and to show the toast.
     */
    public HomeAppBarActionHandler(MutableState mutableState, SnapshotStateList snapshotStateList, ValratecBaseActivity valratecBaseActivity) {
        this.kind = 1;
        this.$onIntent = mutableState;
        this.$info = valratecBaseActivity;
        this.$mode = snapshotStateList;
    }
}
