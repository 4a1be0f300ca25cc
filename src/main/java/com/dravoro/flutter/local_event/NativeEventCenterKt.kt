package com.dravoro.flutter.local_event
