package back

/** A screen whose back press first walks its own history. */
interface BackHandler {
  fun canGoBack(): Boolean

  fun goBack()
}
