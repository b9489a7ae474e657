<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>开团玩法</title></head>
<body><h3>开团玩法</h3><p>开团后在时限内凑满成团人数即按团购价发货。</p></body></html>
