/*
 * A Compose screen where the user types a URL, opens it with whatever installed app handles a view
 * intent, and keeps a most-recent-first history of the URLs tried. The history is read from
 * preferences once, on first composition. It is written back only when the screen leaves
 * composition, so entries added while it is shown are saved on dispose. The text field state and
 * the history list are shared by the input field, the open button and the clickable history rows.
 */
package kr.co.valratec.presentation.mvi.view.myinfonav

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.google.gson.reflect.TypeToken
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil

@Composable
fun WebViewDevModeScreen(activity: ValratecBaseActivity) {
    // Holds the current text field contents; tapping a history row overwrites it.
    val state = remember { mutableStateOf("") }
    // A snapshot state list, so the LazyColumn recomposes when entries are added or reordered.
    val list = remember { mutableStateListOf<String>() }

    // Load the stored URL history once
    LaunchedEffect(true) {
        (PreferenceUtil.getObject(
            Preference.devModeWebViewTestUrl,
            object : TypeToken<List<String>>() {}.type
        ) as List<String>?)?.let {
            // When nothing is stored, the cast yields null, this block is skipped and the history
            // starts empty.
            list.addAll(it)
        }
    }

    // Persist the URL history when the screen leaves composition
    DisposableEffect(Unit) {
        onDispose {
            // Saves the whole list, including every URL opened during this visit, under the same
            // key and type used for loading.
            PreferenceUtil.putObject(
                Preference.devModeWebViewTestUrl,
                list,
                object : TypeToken<List<String>>() {}.type
            )
        }
    }

    Column (modifier = Modifier.padding(16.dp)) {
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.value,
            onValueChange = {
                state.value = it
            },
            label = { Text(text = "URL을 입력하세요.") }
        )

        Button(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            onClick = {
                val url = state.value
                if (url.isNotBlank()) {
                    // Removing first and then inserting at index 0 keeps each URL only once and
                    // moves it to the front: with ["b", "a"], opening "a" gives ["a", "b"]. The
                    // URL is recorded before the launch, so it stays in the history even when no
                    // app can open it.
                    list.remove(url)
                    list.add(0, url)
                    try {
                        // Uri.parse does not validate its input, so any non-blank text is sent;
                        // whether an app matches decides what happens.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this URL; stay on this screen.
                    }
                }
            }
        ) {
            Text("이동")
        }

        HorizontalDivider(modifier = Modifier
            .padding(vertical = 2.dp)
            .fillMaxWidth()
        )

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = "이전 URL 목록입니다. 클릭하면 해당 URL이 입력됩니다.",
            style = MaterialTheme.typography.bodyLarge,
        )

        HorizontalDivider(modifier = Modifier
            .padding(vertical = 2.dp)
            .fillMaxWidth())

        LazyColumn(
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // Rows follow the list order, so the most recently opened URL is shown first.
            items(list) { previousUrl ->
                Surface(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .fillMaxWidth()
                        .clickable {
                            // This only fills the field; the user must still press the button to
                            // open the URL.
                            state.value = previousUrl
                        },
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, SolidColor(MaterialTheme.colorScheme.outline))
                ) {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = previousUrl,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
