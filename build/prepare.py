#!/usr/bin/env python3
"""Prepares what Maven compiles and what Robolectric loads (run by the pom at generate-sources).

1. target/sources: src/main/java less the files listed in excluded-sources.txt, and the stand-ins'
   sources in stubs/java, as links.
2. The classes of each AAR that Maven copied (target/aar/main, target/aar/test) go into
   target/classes and target/test-classes, where the compilers and the tests find them.
3. Debian's aapt compiles the manifest and src/main/res, with the plain values of the libraries
   (strings, colours, dimensions, ids...), into R classes (in target/sources) for the app and for every library, and
   into the resource table that Robolectric loads through com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# The app's own R packages besides the manifest's
# (com.evsara.shared.presentation.R and com.evsara.shared.repository.R are the first commit's own)
APP_R_PACKAGES = ["com.evsara.golfapp.presentation"]
# Library value types that aapt accepts as they come
KEPT_TYPES = {"string", "plurals", "color", "dimen", "integer", "bool", "item", "string-array",
              "integer-array", "array", "fraction"}


def link_sources(base, target):
    excluded = set()
    listed = os.path.join(base, "excluded-sources.txt")
    if os.path.exists(listed):
        with open(listed) as f:
            excluded = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    src = os.path.join(base, "src/main/java")
    out = os.path.join(target, "sources")
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, base)
            if rel in excluded:
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
    stubs = os.path.join(base, "stubs/java")
    for root, _, files in os.walk(stubs):
        for name in files:
            path = os.path.join(root, name)
            dest = os.path.join(out, os.path.relpath(path, stubs))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    print(f"prepare: {count} source files built, {len(excluded)} listed in excluded-sources.txt")


def unpack_aars(aar_dir, classes_dir):
    """Unpacks each AAR beside itself, and its classes (classes.jar, libs/*.jar) into classes_dir."""
    if not os.path.isdir(aar_dir):
        return
    os.makedirs(classes_dir, exist_ok=True)
    stamp = os.path.join(classes_dir, ".aar-classes")
    done = set(open(stamp).read().split()) if os.path.exists(stamp) else set()
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith(".aar") or aar in done:
            continue
        lib = os.path.join(aar_dir, aar[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            z.extractall(lib)
        jars = [os.path.join(lib, "classes.jar")]
        libs = os.path.join(lib, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs)]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST"):
                        continue
                    z.extract(entry, classes_dir)
        with open(stamp, "a") as f:
            f.write(aar + "\n")


def plain_style(text):
    """A style that sets framework attributes only, on no parent or a framework one."""
    parent = re.search(r'parent="([^"]*)"', text)
    return ("?attr" not in text and (not parent or parent.group(1).startswith(("@android:", "android:")))
            and all(n.startswith("android:") for n in re.findall(r'<item name="([^"]+)"', text)))


def library_values(aar_dirs, out_dir):
    """Writes each library's plain values where aapt can read them; returns their packages."""
    packages = []
    shutil.rmtree(out_dir, ignore_errors=True)
    for aar_dir in aar_dirs:
        if not os.path.isdir(aar_dir):
            continue
        for lib in sorted(os.listdir(aar_dir)):
            # a library on both class paths (main and test) is written once
            if not os.path.isdir(os.path.join(aar_dir, lib)) or os.path.isdir(os.path.join(out_dir, lib)):
                continue
            manifest = os.path.join(aar_dir, lib, "AndroidManifest.xml")
            if os.path.exists(manifest):
                m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
                if m and m.group(1) not in packages:
                    packages.append(m.group(1))
            values = os.path.join(aar_dir, lib, "res/values/values.xml")
            if not os.path.exists(values):
                continue
            text = open(values, encoding="utf-8").read()
            # the entries inside <resources ...>, whose namespace declarations they may use
            root = re.search(r"<resources\b([^>]*)>(.*)</resources>", text, re.S)
            if not root:
                continue
            kept = []
            entries = list(re.finditer(r"<(\w[\w-]*)\b([^>]*?)(/>|>(.*?)</\1>)", root.group(2), re.S))
            styles = {re.search(r'name="([^"]+)"', m.group(2)).group(1) for m in entries
                      if m.group(1) == "style" and plain_style(m.group(0))}
            for m in entries:
                tag, attrs = m.group(1), m.group(2)
                if tag == "style":
                    # styles of framework attributes only (Compose's dialog and popup window themes)
                    if plain_style(m.group(0)) and set(re.findall(r"@style/([\w.]+)", m.group(0))) <= styles:
                        kept.append(m.group(0))
                elif tag == "id":
                    kept.append(f'<item type="id"{attrs}/>')
                elif tag in KEPT_TYPES and "?attr" not in m.group(0) and "lStar" not in m.group(0):
                    if tag == "item" and 'type="id"' not in attrs:
                        continue
                    kept.append(m.group(0))
            if kept:
                dest = os.path.join(out_dir, lib, "values")
                os.makedirs(dest)
                with open(os.path.join(dest, "values.xml"), "w", encoding="utf-8") as f:
                    f.write(f'<?xml version="1.0" encoding="utf-8"?>\n<resources{root.group(1)}>\n')
                    f.write("\n".join(kept))
                    f.write("\n</resources>\n")
    return packages


def compile_resources(base, target):
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    gen = os.path.join(target, "sources")
    os.makedirs(gen, exist_ok=True)
    lib_res = os.path.join(target, "aar-res")
    packages = library_values([os.path.join(target, "aar/main"), os.path.join(target, "aar/test")], lib_res)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_RES, "-J", gen, "-F", apk,
           "-S", os.path.join(base, "src/main/res")]
    for lib in sorted(os.listdir(lib_res)) if os.path.isdir(lib_res) else []:
        cmd += ["-S", os.path.join(lib_res, lib)]
    cmd += ["--extra-packages", ":".join(APP_R_PACKAGES + packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n")


def main():
    base, target = sys.argv[1], sys.argv[2]
    link_sources(base, target)
    unpack_aars(os.path.join(target, "aar/main"), os.path.join(target, "classes"))
    unpack_aars(os.path.join(target, "aar/test"), os.path.join(target, "test-classes"))
    compile_resources(base, target)


if __name__ == "__main__":
    main()
