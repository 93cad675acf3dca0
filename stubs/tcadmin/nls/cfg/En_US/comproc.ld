prototype|none
normal|dsrDefect
normal|dsrFeature
normal|verifyDefect
normal|verifyFeature
