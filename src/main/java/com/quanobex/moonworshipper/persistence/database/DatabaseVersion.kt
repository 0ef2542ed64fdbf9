package com.quanobex.moonworshipper.persistence.database

/**
 * Each schema number is paired with an app version name; Version1's and those from Version5 on
 * are unknown.
 */
enum class DatabaseVersion(val version: Int, val appVersionName: String) {
    Version1(1, "unknown"),
    Version2(2, "0.13.00"),
    Version3(3, "1.1.0"),
    Version4(4, "1.5.0"),
    Version5(5, "unknown"),
    Version6(6, "unknown"),
    Version7(7, "unknown"),
    Version8(8, "unknown"),
    Version9(9, "unknown"),
    Version10(10, "unknown"),
    Version11(11, "unknown"),
    Version12(12, "unknown"),
    Version13(13, "unknown"),
    Version14(14, "unknown");
}
