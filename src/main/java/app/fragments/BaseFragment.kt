package app.fragments

/** The tab fragments built on a module list (CommonModulesFragment and its tabs). */
abstract class BaseFragment(layoutRes: Int) : RequestParams(layoutRes)
