/*
 * Makes app.rating.RatingDialog available under the rating package name.
 */
package rating

typealias RatingDialog = app.rating.RatingDialog
