package com.quanobex.moonworshipper.persistence.database

/**
 * Each schema number is paired with an app version name, and Version1's is unknown.
 */
enum class DatabaseVersion(val version: Int, val appVersionName: String) {
    Version1(1, "unknown"),
    Version2(2, "0.13.00"),
    Version3(3, "1.1.0"),
    Version4(4, "1.5.0");
}
