R = src/main/java/com/sellerex/books24918/R.java

# aapt2's stable ids are read from R.java, so that each resource gets the id that R.java holds
all:
	javac -d target/classes $(R)
	awk '/static final class/ { type = $$5 } / = [0-9]+;/ { printf "com.sellerex.books24918:%s/%s = 0x%08x\n", type, $$4, $$6 }' $(R) \
		| sed '/:style/s/\(Base\|Theme\)_/\1./g' > target/ids.txt
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
		--stable-ids target/ids.txt -o target/app.apk target/res.zip

test: all
	aapt2 dump resources target/app.apk | awk 'NR == FNR { if ($$1 == "resource") have[$$2 " " $$3] = 1; next } \
		{ split($$1, name, ":"); if (have[$$3 " " name[2]]) passed++; else { failed++; print "missing: " $$1 " " $$3 } } \
		END { print passed + 0 " passed, " failed + 0 " failed"; exit failed > 0 }' - target/ids.txt

.PHONY: all test
