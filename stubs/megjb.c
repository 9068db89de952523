/* Stand-in for libmegjb.so, the billing SDK's native library that CmgameApplication loads.
   The SDK can't be had here, so the library is empty: it only has to load. */
