package navigation

/** A navigator's state as its controller keeps it: the controller the navigator belongs to. */
class NavigatorHostState(val controller: NavControllerCore)
