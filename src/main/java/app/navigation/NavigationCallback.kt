package app.navigation

/**
 * What a caller of DialogHelper.showNavigationDialog may pass to hear of the choice; every caller
 * in the app passes null.
 */
interface NavigationCallback
