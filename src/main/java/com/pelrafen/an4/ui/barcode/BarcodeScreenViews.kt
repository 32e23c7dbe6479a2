package com.pelrafen.an4.ui.main

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.barcode.BarcodeView
import com.pelrafen.an4.ui.barcode.ScanerView

// The barcode and QR scanner screens NavHostNode shows, joined to their views.

@SuppressLint("NewApi")
@Composable
fun BarcodeScannerScreenView() = BarcodeView()

@Composable
fun ScannerScreenView() = ScanerView(onResult = { _, _ -> })
