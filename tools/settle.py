#!/usr/bin/env python3
"""Brings the include set to a green build: compiles (offline), moves every file of src/main/java that has
errors back to excluded-sources.txt, and repeats until the build passes. Prints what it excluded.
Usage: python3 tools/settle.py [checkout]   (default: this checkout)"""
import re,subprocess,sys,os
os.chdir(sys.argv[1] if len(sys.argv)>1 else os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
excluded_total=[]
for it in range(15):
    r=subprocess.run('mvn -B -q -o test-compile',shell=True,capture_output=True,text=True)
    out=r.stdout+r.stderr
    files=set(re.findall(r'\[ERROR\] file://.*?/target/staged-src/main/(\S+?\.(?:kt|java)):',out))
    files|=set(re.findall(r'\[ERROR\] /.*?/target/staged-src/main/(\S+?\.java):',out))
    stub=[f for f in re.findall(r'\[ERROR\] (?:file://)?(/\S+?/stubs/\S+?\.(?:kt|java))',out)]
    test=re.findall(r'staged-src/test/(\S+?\.(?:kt|java))',out)
    if r.returncode==0: print('GREEN after',it,'rounds; excluded:',excluded_total); break
    if stub or test: print('errors in stubs/tests:',set(stub),set(test)); print(out[-3000:]); break
    if not files: print(out[-3000:]); break
    lines=open('excluded-sources.txt').read().splitlines()
    lines+= [f for f in sorted(files) if f not in lines]
    open('excluded-sources.txt','w').write('\n'.join(lines)+'\n')
    excluded_total+=sorted(files); print('round',it,'excluded',sorted(files),flush=True)
