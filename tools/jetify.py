#!/usr/bin/env python3
"""Jetifier for the one served AAR that still names the old support library (the SmartRefreshLayout
kernel): rewrites android.support references in its class files to their AndroidX classes, as
Gradle's jetifier does for an app build. usage: jetify.py CLASSES_DIR PACKAGE_DIR"""
import os
import re
import struct
import sys

MAP = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/", "androidx/core/widget/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
PATTERN = re.compile("|".join(re.escape(old) for old, _ in MAP))


def remap(text):
    return PATTERN.sub(lambda m: next(new for old, new in MAP if m.group(0) == old), text)


def jetify(data):
    """Rewrites the UTF-8 entries of a class file's constant pool; everything else is kept."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = remap(data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass"))
            raw = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(raw)) + raw
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
                    17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):  # long and double take two slots
                index += 1
        index += 1
    return bytes(out) + data[pos:]


def main(classes_dir, package_dir):
    root = os.path.join(classes_dir, package_dir)
    for folder, _, files in os.walk(root):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(folder, name)
                with open(path, "rb") as f:
                    data = f.read()
                new = jetify(data)
                if new != data:
                    with open(path, "wb") as f:
                        f.write(new)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
