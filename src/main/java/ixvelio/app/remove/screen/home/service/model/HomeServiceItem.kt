/*
 * Holds one titled home-service group and the use-case items listed under it.
 */
package ixvelio.app.remove.screen.home.service.model

data class HomeServiceItem(val id: String, val title: String, val items: List<HomeServiceUseCaseItem>, val badge: String = "")
