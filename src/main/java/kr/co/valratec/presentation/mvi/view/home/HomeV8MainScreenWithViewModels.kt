package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel

/**
 * Entry the home fragment sets as its content: the home screen with the fragment's view models.
 * A null modifier stands for the plain Modifier.
 */
@Composable
fun HomeV8MainScreenWithViewModels(
    modifier: Modifier?,
    myCarMviViewModel: MyCarMviViewModel,
    homeMainViewModelLazy: HomeMainMviViewModel,
    locationViewModelLazy: LocationViewModel,
) {
    HomeV8MainScreen(modifier ?: Modifier, myCarMviViewModel, homeMainViewModelLazy, locationViewModelLazy)
}
