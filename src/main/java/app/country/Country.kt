/*
 * A value holding a country's name and ISO code, compared by value.
 */
package app.country

data class Country(val name: String, val isoCode: String)
