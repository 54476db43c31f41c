"""Rewrites AAR values written by aapt2 into the forms Debian's aapt (v1) reads."""
import re, sys, pathlib
for path in pathlib.Path(sys.argv[1]).glob('*/res/values*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    if new != text:
        path.write_text(new, encoding='utf-8')
