#!/usr/bin/env python3
"""Readies the Android parts of the build; pom.xml runs it in the initialize phase.

1. Unpacks classes.jar (and libs/*.jar) of every aar in target/aars into target/classes, and of
   the test aars in target/test-aars into target/test-classes.
2. Copies each aar's res/ into target/lib-res with the rewrites Debian's aapt 1 needs.
3. Runs aapt once: R.java for the app and every library package (target/gen-r) and the
   resource APK (target/resources.ap_).
4. Writes com/android/tools/test_config.properties, which points Robolectric at both.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "me.norsavia.daywiseplanner"


def unpack_classes(aar_dir, dest, stamp_name):
    stamp = os.path.join(TARGET, stamp_name)
    aars = sorted(glob.glob(os.path.join(aar_dir, "*.aar")))
    if os.path.exists(stamp) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars):
        return
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    extract_jar(z.read(name), dest)
    open(stamp, "w").close()


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/"):
                continue
            path = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(entry))


def folder_api(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def rewrite(text, folder, macros):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\">[^<]*</macro>", "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"<attr\s+name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"", r'<attr name="\1"', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    if folder.startswith("layout") or folder.startswith("xml"):
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(aar, dest):
    macros = {}
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for n in names:
            if n.endswith(".xml") and n.split("/")[1].startswith("values"):
                for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>", z.read(n).decode("utf-8")):
                    macros[m.group(1)] = m.group(2).strip()
        count = 0
        for n in names:
            folder = n.split("/")[1]
            if folder_api(folder) >= 30:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                data = rewrite(data.decode("utf-8"), folder, macros).encode("utf-8")
            path = os.path.join(dest, n[len("res/"):])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(data)
            count += 1
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
    return package, count


def main():
    aar_dir = os.path.join(TARGET, "aars")
    unpack_classes(aar_dir, os.path.join(TARGET, "classes"), "classes.stamp")
    unpack_classes(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"), "test-classes.stamp")

    lib_res = os.path.join(TARGET, "lib-res")
    shutil.rmtree(lib_res, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        dest = os.path.join(lib_res, os.path.basename(aar)[:-4])
        package, count = copy_res(aar, dest)
        if package != PACKAGE and package not in packages:
            packages.append(package)
        if count:
            res_dirs.append(dest)

    gen = os.path.join(TARGET, "gen-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-M", MANIFEST, "-S", APP_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"),
            "-J", gen, "--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % MANIFEST)
        out.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        out.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
