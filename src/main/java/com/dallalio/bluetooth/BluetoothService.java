package com.dallalio.bluetooth;

/** The printer link's service type that DallaLioApp holds; the link itself is BluetoothHelper. */
public class BluetoothService {
}
